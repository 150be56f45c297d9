/*
 * Lets disposables be added to a CompositeDisposable with +=.
 */
package com.belbera.malls.tool.extension

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
