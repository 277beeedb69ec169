/*
 * Implements AdListener with four empty handlers, so subclasses override only the events they
 * need.
 */
package com.belroTro.eBooks.mediaBooks

import adcallbacks.AdListener

// Callback that ignores every event.
open class NoOpCallback : AdListener {
    override fun onAdShown() = Unit
    override fun onAdDismissed() = Unit
    override fun onAdClicked() = Unit
    override fun onAdFailed() = Unit
}
