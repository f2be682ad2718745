/*
 * A completion node that detaches itself from its job when disposed. If this node is the job's
 * state, it sets the state to EMPTY_ACTIVE; if the state holds a node list, it removes itself from
 * that list.
 */
package com.umeng.pro

abstract class JobNode<out J : Job>(
    @JvmField val job: J
) : CompletionHandlerBase(), Disposable3, Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    override fun dispose() {
        val jobSupport = job as JobSupport
        // Detach this node from the job's state unless the state has already moved on
        while (true) {
            val state = jobSupport.state
            if (state !is JobNode<*>) {
                if (state is Incomplete && state.list != null) {
                    remove()
                }
                return
            }
            if (state !== this) return
            // A failed compare-and-set means the state changed, so the loop reads it again.
            if (JobSupport.stateUpdater.compareAndSet(jobSupport, state, JobStates.EMPTY_ACTIVE)) return
        }
    }
}
