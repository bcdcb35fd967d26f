package com.dallavan.jktandroid.cache;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide singleton event bus.
 */
public class RxBus {

	private static volatile RxBus instance;
	private final Subject bus;

	private RxBus() {
		bus = new SerializedSubject<>(PublishSubject.create());
	}

	/**
	 * Double-checked locking: volatile makes the unlocked read see a fully built bus, and the
	 * recheck under the lock builds only one. Both checks test the local that is returned.
	 */
	public static RxBus getInstance() {
		RxBus rxBus = instance;
		if (rxBus == null) {
			synchronized (RxBus.class) {
				rxBus = instance;
				if (rxBus == null) {
					rxBus = new RxBus();
					instance = rxBus;
				}
			}
		}
		return rxBus;
	}

	public void post(Object o) {
		bus.onNext(o);
	}

	@SuppressWarnings("unchecked")
	public <T> rx.Observable<T> toObservable(Class<T> type) {
		return bus.ofType(type);
	}

}
