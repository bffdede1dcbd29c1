/*
 * Chains callback-style tasks. create makes a head node at depth 0 from a Starter, and each then
 * call adds a node that links back to its predecessor. execute, called on any node, runs the chain
 * from the head with a null input. Each task passes its result to a Return, which forwards it to
 * the next node's accept. A task that never calls accept stops the chain there.
 */
package com.torleza.seeyou.utils.primise;

public abstract class Promise<T> {

  public static <T> Promise<T> create(String group, Starter<T> starter) {
    return new PromiseImpl<Void, T>(group, 0, starter, null);
  }

  public abstract <R> Promise<R> then(Task<T, R> task);

  public abstract void execute();

  private static class PromiseImpl<T1, T2> extends Promise<T2> implements Return<T1>{

    private final Task<T1, T2> task;
    private final PromiseImpl<?, T1> previous;
    PromiseImpl<T2, ?> next;
    private final int depth;
    private final String group;

    PromiseImpl(String group, int depth, Task<T1, T2> task, PromiseImpl<?, T1> previous) {
      this.group = group;
      this.depth = depth;
      this.task = task;
      this.previous = previous;
    }

    @Override
    public <R> Promise<R> then(Task<T2, R> task) {
      PromiseImpl<T2, R> next = new PromiseImpl<>(group, depth+1, task, this);
      // There is one next slot, so calling then twice on the same node keeps only the later
      // branch.
      this.next = next;
      return next;
    }

    // Walks back to the first promise of the chain, which then runs the tasks forward.
    @Override
    public void execute() {
      if (previous != null) {
        previous.execute();
      } else {
        accept(null);
      }
    }

    @Override
    public void accept(T1 r) {
      task.run(r, new Return<T2>() {
        @Override
        public void accept(T2 t2) {
          // On the last node there is no next, so the final result is dropped.
          if (next != null) {
            next.accept(t2);
          }
        }
      });
    }
  }
}
