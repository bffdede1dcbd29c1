/*
 * Checks that a Promise chain runs its steps in order. Each test starts from start(), which
 * records "start" and passes 1 along, and then compares the recorded steps.
 */
package com.torleza.seeyou.utils.primise;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PromiseTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> steps = new ArrayList<>();

    private Promise<Integer> start() {
        return Promise.create("test", new Starter<Integer>() {
            @Override
            public void start(Return<Integer> ret) {
                steps.add("start");
                ret.accept(1);
            }
        });
    }

    @Test
    public void stepsRunInOrderEachTakingTheLastResult() {
        start().<Integer>then((in, out) -> {
            steps.add("double " + in);
            out.accept(in * 2);
        }).<String>then((in, out) -> {
            steps.add("show " + in);
            out.accept("done");
        }).execute();

        // The first step gets 1 and passes on 1 * 2 = 2, which is what the second step then shows.
        assertEquals(List.of("start", "double 1", "show 2"), steps);
    }

    @Test
    public void aStepThatDoesNotAcceptStopsTheChain() {
        // This step records 1 but never calls out.accept, so "never" must not be recorded.
        start().<Integer>then((in, out) -> steps.add("stop at " + in))
                .<Integer>then((in, out) -> steps.add("never")).execute();

        assertEquals(List.of("start", "stop at 1"), steps);
    }
}
