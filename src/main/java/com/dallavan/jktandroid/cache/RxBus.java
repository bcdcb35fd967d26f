package com.dallavan.jktandroid.cache;

import rx.i.c_2;
import rx.i.e;
import rx.i.f;

/**
 * Process-wide singleton event bus.
 */
public class RxBus {

	private static volatile RxBus instance;
	private final f bus;

	private RxBus() {
		bus = new e<>(c_2.J());
	}

	/**
	 * Double-checked locking: volatile makes the unlocked read see a fully built bus, and the
	 * recheck under the lock builds only one.
	 */
	public static RxBus getInstance() {
		RxBus rxBus = instance;
		if (instance == null) {
			synchronized (RxBus.class) {
				rxBus = instance;
				if (instance == null) {
					rxBus = new RxBus();
					instance = rxBus;
				}
			}
		}
		return rxBus;
	}

	public void post(Object o) {
		bus.a(o);
	}

	@SuppressWarnings("unchecked")
	public <T> rx.b_2<T> toObservable(Class<T> type) {
		return bus.b(type);
	}

}
