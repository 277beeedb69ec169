/*
 * Process-level Application that, once created, constructs an AdOpenApp passing itself.
 */
package com.belroTro.eBooks.advert;

final public class Application extends android.app.Application {
	@Override public final void onCreate() { super.onCreate();
		new AdOpenApp(this);
	}
}
