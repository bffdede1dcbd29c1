/*
 * Task with a Void input that begins a chain; run ignores the input and calls start.
 */
package com.torleza.seeyou.utils.primise;

public abstract class Starter<R> implements Task<Void, R> {
  @Override
  public void run(Void input, Return<R> ret) {
    start(ret);
  }

  public abstract void start(Return<R> ret);
}
