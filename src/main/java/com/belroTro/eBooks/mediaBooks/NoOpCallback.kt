package com.belroTro.eBooks.mediaBooks

import v4.ActionCallback

// Callback that ignores every event.
class NoOpCallback : ActionCallback {
    override fun onCompleted() = Unit
    override fun onCancelled() = Unit
    override fun onStarted() = Unit
    /**
     * Failures are dropped too, so callers get no error signal.
     */
    override fun onFailed() = Unit
}
