/*
 * One step of a chain: it takes an input and reports its output through the callback, possibly
 * later.
 */
package com.torleza.seeyou.utils.primise;

public interface Task<T, R> {
  void run(T input, Return<R> output);
}
