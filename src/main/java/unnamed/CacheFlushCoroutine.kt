/*
 * Runs an endless loop on behalf of a Recomposer. It waits until owner.C() is true. If owner.K()
 * is then true, it passes a RecomposerFrameLambda to the frame clock and afterwards drains removed
 * movable-content state from the owner before waiting again. If owner.K() is false, it goes
 * straight back to waiting. The eight collections are made once per run, handed to every frame
 * lambda, and copied into the pending fields before each possible suspension, so invokeSuspend can
 * restore them from state. Changes to owner.r, l, m, n, o and k are made while holding owner.c_2.
 * The companion helpers clear those collections, or move owner.k into a request list, under the
 * same lock.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A three-argument suspend lambda whose state field picks where invokeSuspend resumes: 0 starts
 * fresh, 1 resumes after the wait, 2 resumes after the frame call, and anything else is an error.
 */
class CacheFlushCoroutine(
    @JvmField val owner: Recomposer,
    continuation: Continuation<*>,
) : SuspendLambdaBase(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The pending fields hold invokeSuspend's locals across a suspension. They are written just
     * before state becomes 1 or 2 and read back in the matching resume branch.
     */
    lateinit var pendingRequests: MutableList<Any?>
    lateinit var pendingTasks: MutableList<Any?>
    lateinit var pendingEvents: MutableList<Any?>
    lateinit var pendingMapA: MutableScatterSet
    lateinit var pendingMapB: MutableScatterSet
    lateinit var pendingMapC: MutableScatterSet
    /**
     * Built over pendingMapC when a run starts and handed to every frame lambda together with the
     * sets.
     */
    lateinit var seenKeys: Set<Any?>
    lateinit var pendingMapD: MutableScatterSet

    @JvmField
    var state = 0

    @JvmField
    var parentScope: MonotonicFrameClock? = null

    /**
     * p1 is not read. A new instance with the given frame clock does the work, and this call
     * returns COROUTINE_SUSPENDED whatever that instance's first invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val frameClock = p2 as MonotonicFrameClock
        val continuation = p3 as Continuation<*>
        val coroutine = CacheFlushCoroutine(owner, continuation)
        coroutine.parentScope = frameClock
        coroutine.invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    /**
     * Each pass of the loop moves step through 0 (wait), then 1 (frame), then the last branch
     * (drain), and back to 0. If owner.K() is false, step goes from 1 straight back to 0.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val requests: MutableList<Any?>
        val tasks: MutableList<Any?>
        val events: MutableList<Any?>
        val mapA: MutableScatterSet
        val mapB: MutableScatterSet
        val mapC: MutableScatterSet
        val keys: Set<Any?>
        val mapD: MutableScatterSet
        val frameClock: MonotonicFrameClock?
        var step: Int
        when (state) {
            // A fresh run allocates the shared collections. They live for the whole run and are
            // never replaced, only emptied through the owner or the companion helpers.
            0 -> {
                FailureChecks.throwOnFailure(o)
                frameClock = parentScope
                requests = ArrayList()
                tasks = ArrayList()
                events = ArrayList()
                mapA = MutableScatterSet()
                mapB = MutableScatterSet()
                mapC = MutableScatterSet()
                // keys is built over mapC rather than holding a separate copy.
                keys = ScatterSetView(mapC)
                mapD = MutableScatterSet()
                step = 0
            }
            1 -> {
                mapD = pendingMapD
                keys = seenKeys
                mapC = pendingMapC
                mapB = pendingMapB
                mapA = pendingMapA
                events = pendingEvents
                tasks = pendingTasks
                requests = pendingRequests
                frameClock = parentScope
                // Locals are restored before throwOnFailure, so a failed resume still throws from
                // the restored state.
                FailureChecks.throwOnFailure(o)
                step = 1
            }
            2 -> {
                mapD = pendingMapD
                keys = seenKeys
                mapC = pendingMapC
                mapB = pendingMapB
                mapA = pendingMapA
                events = pendingEvents
                tasks = pendingTasks
                requests = pendingRequests
                frameClock = parentScope
                FailureChecks.throwOnFailure(o)
                step = 2
            }
            else -> {
                StdlibError.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                0 -> {
                    synchronized(owner.c_2) {}
                    parentScope = frameClock
                    // The state is saved and state set to 1 before the wait, so a resume after
                    // suspension enters at step 1 with the same collections.
                    pendingRequests = requests
                    pendingTasks = tasks
                    pendingEvents = events
                    pendingMapA = mapA
                    pendingMapB = mapB
                    pendingMapC = mapC
                    seenKeys = keys
                    pendingMapD = mapD
                    state = 1
                    val awaited: Any?
                    if (!owner.C()) {
                        val continuation = CancellableContinuationImpl(1, InterceptedContinuations.y(this))
                        // w() is called on the continuation before it is published to owner.r or
                        // resumed.
                        continuation.w()
                        // Resume at once when work arrived meanwhile, else park the continuation on the owner.
                        val ready = synchronized(owner.c_2) {
                            if (owner.C()) {
                                continuation
                            } else {
                                owner.r = continuation
                                null
                            }
                        }
                        // h(Unit) runs outside the lock, so resuming does not happen while c_2 is
                        // held.
                        ready?.h(Unit)
                        // Any result other than COROUTINE_SUSPENDED is normalised to Unit, so
                        // only a real suspension returns early.
                        var result = continuation.u()
                        if (result !== COROUTINE_SUSPENDED) {
                            result = Unit
                        }
                        awaited = result
                    } else {
                        awaited = Unit
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                    // Reached only when no suspension happened, for example when owner.C() was
                    // already true, so control falls through to step 1 in the same call.
                    step = 1
                }
                1 -> {
                    if (owner.K()) {
                        // The frame lambda receives the same collection instances the loop keeps,
                        // so anything it puts into them is still there on later passes.
                        val frame = RecomposerFrameLambda(owner, mapC, mapD, requests, tasks, mapA, events, mapB, keys)
                        parentScope = frameClock
                        pendingRequests = requests
                        pendingTasks = tasks
                        pendingEvents = events
                        pendingMapA = mapA
                        pendingMapB = mapB
                        pendingMapC = mapC
                        seenKeys = keys
                        pendingMapD = mapD
                        // state is set to 2 before calling the clock, so if a.(this, frame)
                        // suspends, the resume enters the drain step.
                        state = 2
                        // invoke always sets parentScope, so the !! holds for instances started through
                        // invoke.
                        if (frameClock!!.a(this, frame) === suspended) {
                            return suspended
                        }
                        step = 2
                    } else {
                        // With owner.K() false, the loop goes back to waiting without touching the
                        // frame clock or draining.
                        step = 0
                    }
                }
                else -> {
                    // Under the lock, owner.l is snapshotted and cleared, both parts of owner.m
                    // and owner.o are cleared, and each removed reference is paired with its value
                    // in owner.n. When owner.l.j() is false, nothing is cleared and EmptyObjectList.b is used.
                    val discarded: MutableObjectList = synchronized(owner.c_2) {
                        if (owner.l.j()) {
                            val removed = SetToObjectList.b(owner.l)
                            owner.l.a()
                            val states = owner.m
                            (states.first as ClearableMap).a()
                            (states.second as ClearableMap).a()
                            owner.o.a()
                            // Sized by the number of removed references, since exactly one pair is
                            // added per reference.
                            val pairs = MutableObjectList(removed.b)
                            val items = removed.a
                            val count = removed.b
                            for (index in 0 until count) {
                                val reference = items[index] as MovableContentStateReference
                                // Each value is looked up before owner.n is cleared below.
                                // Swapping these steps would pair every reference with whatever g
                                // returns on an empty owner.n.
                                val value = owner.n.g(reference)
                                pairs.a(Pair(reference, value))
                            }
                            owner.n.a()
                            pairs
                        } else {
                            EmptyObjectList.b
                        }
                    }
                    val entries = discarded.a
                    val entryCount = discarded.b
                    for (index in 0 until entryCount) {
                        // Discarded values need no further handling here.
                        val pair = entries[index] as Pair<*, *>
                        val reference = pair.first as MovableContentStateReference
                        val value = pair.second as MovableContentState
                    }
                    // These resets happen after the drain and outside the lock, on every pass that
                    // reaches this step, whether or not anything was removed.
                    val clock = owner.b
                    (clock.g as AtomicCounter).set(0)
                    (clock.h_2 as RecomposerStateHolder).i(StateValue(12))
                    step = 0
                }
            }
        }
    }

    companion object {
        /**
         * Empties every shared collection under owner.c_2. Entries of pendingEvents, mapA and mapD
         * get a() and then owner.L(entry); entries of mapB get g(); mapC is cleared without
         * visiting its entries. Each set is cleared only after it has been walked.
         */
        @JvmStatic
        fun clearCaches(
            owner: Recomposer,
            pendingRequests: MutableList<Any?>,
            pendingTasks: MutableList<Any?>,
            pendingEvents: MutableList<Any?>,
            mapA: MutableScatterSet,
            mapB: MutableScatterSet,
            mapC: MutableScatterSet,
            mapD: MutableScatterSet,
        ) {
            synchronized(owner.c_2) {
                pendingRequests.clear()
                pendingTasks.clear()
                val eventCount = pendingEvents.size
                // The count is read once before the loop, so the loop covers the entries present
                // at that point.
                for (index in 0 until eventCount) {
                    val entry = pendingEvents[index] as ControlledComposition
                    entry.a()
                    owner.L(entry)
                }
                pendingEvents.clear()

                // Walks the occupied slots of each set, eight metadata bytes per group.
                val elementsA = mapA.b
                val metadataA = mapA.a
                // Nothing is walked when the metadata array has fewer than two entries.
                val lastA = metadataA.size - 2
                if (lastA >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadataA[group]
                        // A group that fails this test is skipped as a whole, with no per-slot
                        // checks.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // used is 8 for every group before lastA and 7 for lastA. For example,
                            // with lastA 2, groups 0 and 1 give 8, and group 2 gives (0).inv()
                            // ushr 31 = 1, so 7.
                            val used = 8 - ((group - lastA).inv() ushr 31)
                            for (slot in 0 until used) {
                                // A low byte below 0x80 counts as an occupied slot. Other bytes
                                // are passed over.
                                if ((slots and 0xffL) < 0x80L) {
                                    // The slot index is group times 8 plus slot. For example,
                                    // group 2 slot 3 reads element 19.
                                    val entry = elementsA[(group shl 3) + slot] as ControlledComposition
                                    entry.a()
                                    owner.L(entry)
                                }
                                // Shifting by one byte brings the next slot's metadata into the
                                // low byte.
                                slots = slots shr 8
                            }
                            // A group with fewer than 8 slots can only be lastA, so the walk ends
                            // there.
                            if (used != 8) {
                                break
                            }
                        }
                        if (group == lastA) {
                            break
                        }
                        group++
                    }
                }
                mapA.b()

                val elementsB = mapB.b
                val metadataB = mapB.a
                val lastB = metadataB.size - 2
                if (lastB >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadataB[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val used = 8 - ((group - lastB).inv() ushr 31)
                            for (slot in 0 until used) {
                                if ((slots and 0xffL) < 0x80L) {
                                    (elementsB[(group shl 3) + slot] as ControlledComposition).g()
                                }
                                slots = slots shr 8
                            }
                            if (used != 8) {
                                break
                            }
                        }
                        if (group == lastB) {
                            break
                        }
                        group++
                    }
                }
                mapB.b()
                // mapC's entries are dropped without being visited.
                mapC.b()

                val elementsD = mapD.b
                val metadataD = mapD.a
                val lastD = metadataD.size - 2
                if (lastD >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadataD[group]
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val used = 8 - ((group - lastD).inv() ushr 31)
                            for (slot in 0 until used) {
                                if ((slots and 0xffL) < 0x80L) {
                                    val entry = elementsD[(group shl 3) + slot] as ControlledComposition
                                    entry.a()
                                    owner.L(entry)
                                }
                                slots = slots shr 8
                            }
                            if (used != 8) {
                                break
                            }
                        }
                        if (group == lastD) {
                            break
                        }
                        group++
                    }
                }
                mapD.b()
            }
        }

        @JvmStatic
        fun drainPending(pendingRequests: MutableList<Any?>, owner: Recomposer) {
            pendingRequests.clear()
            synchronized(owner.c_2) {
                val pending = owner.k
                var i = 0
                val size = pending.size
                while (i < size) {
                    pendingRequests.add(pending[i])
                    i++
                }
                owner.k.clear()
            }
        }
    }
}
