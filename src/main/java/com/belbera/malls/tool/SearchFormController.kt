/*
 * Turns search form actions into Rx streams: each startSearch or on... call pushes a value into
 * its own subject, and the matching ...Event() method exposes that subject as a read-only
 * Observable for the screen to subscribe to.
 */
package com.belbera.malls.tool

import com.belbera.malls.model.Mall
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SearchFormController {

    /**
     * PublishSubject delivers only to current subscribers, so calls made before a subscription
     * exists are lost.
     */
    private val startSearchEvent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val keywordEvent: PublishSubject<String> = PublishSubject.create<String>()
    private val typeEvent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val phaseEvent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val levelEvent: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val mallListEvent: PublishSubject<List<Mall>> = PublishSubject.create<List<Mall>>()

    fun startSearch() {
        startSearchEvent.onNext(Unit)
    }

    /**
     * The keyword is emitted exactly as given, with no trimming or filtering.
     */
    fun onKeywordInput(keyword: String) {
        keywordEvent.onNext(keyword)
    }

    fun onTypeClicked() {
        typeEvent.onNext(Unit)
    }

    fun onPhaseClicked() {
        phaseEvent.onNext(Unit)
    }

    fun onLevelClicked() {
        levelEvent.onNext(Unit)
    }

    fun startSearchEvent(): Observable<Unit> {
        return startSearchEvent
    }

    fun keywordEvent(): Observable<String> {
        return keywordEvent
    }

    fun typeEvent(): Observable<Unit> {
        return typeEvent
    }

    fun phaseEvent(): Observable<Unit> {
        return phaseEvent
    }

    fun levelEvent(): Observable<Unit> {
        return levelEvent
    }
}
