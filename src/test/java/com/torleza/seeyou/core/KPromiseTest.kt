/*
 * Tests KPromise chains: each step gets the previous step's value and a Return, the next step runs
 * only once onResult is called on that Return, and a step may call it later to resume the chain.
 */
package com.torleza.seeyou.core

import org.junit.Assert.assertEquals
import org.junit.Test

class KPromiseTest {

    private val steps = ArrayList<String>()

    @Test
    fun stepsRunInOrderEachTakingTheLastResult() {
        // The first step takes only a Return; later steps also take the previous value, so 1 is
        // doubled to 2 before the show step.
        KPromise.then<Int>("开始") { ret ->
            steps.add("start")
            ret.onResult(1)
        }.then<Int>("加倍") { value, ret ->
            steps.add("double $value")
            ret.onResult(value * 2)
        }.then<Unit>("显示") { value, _ ->
            steps.add("show $value")
        }.execute()

        assertEquals(listOf("start", "double 1", "show 2"), steps)
    }

    @Test
    fun aStepThatGivesNoResultStopsTheChain() {
        KPromise.then<Int>("开始") { ret ->
            steps.add("start")
            ret.onResult(1)
        }.then<Int>("停") { value, _ ->
            steps.add("stop at $value")
        }.then<Unit>("不到") { _, _ ->
            steps.add("never")
        }.execute()

        assertEquals(listOf("start", "stop at 1"), steps)
    }

    @Test
    fun aStepAnsweringLaterResumesTheChainThen() {
        // Keeps the first step's Return so the test can answer after execute() has returned.
        var later: Return<Int>? = null
        KPromise.then<Int>("等待") { ret ->
            later = ret
        }.then<Unit>("继续") { value, _ ->
            steps.add("got $value")
        }.execute()

        // Nothing past the first step has run yet.
        assertEquals(listOf<String>(), steps)
        later!!.onResult(5)
        assertEquals(listOf("got 5"), steps)
    }
}
