/*
 * Callback through which a task hands its result to the next step.
 */
package com.torleza.seeyou.utils.primise;

public interface Return<R> {
  void accept(R r);
}
