/*
 * Hands out a ReplyPresenter for a ReplyView by passing a ReplyPresenterImpl from
 * presenterProvider to ActivityModule.provideReplyPresenter and checking the result for null. Both
 * fields are final, and each get() repeats the whole path.
 */
package com.dallavan.jktandroid.di.providers;

import com.dallavan.jktandroid.ui.reply.ReplyPresenter;
import com.dallavan.jktandroid.ui.reply.ReplyPresenterImpl;
import com.dallavan.jktandroid.ui.reply.ReplyView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideReplyPresenterFactory implements Factory<ReplyPresenter<ReplyView>> {

  private final ActivityModule module;
  private final Provider<ReplyPresenterImpl<ReplyView>>
          presenterProvider;

  /**
   * The asserts reject null only when assertions are enabled.
   */
  public ProvideReplyPresenterFactory(ActivityModule module,
                               Provider<ReplyPresenterImpl<ReplyView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ReplyPresenter<ReplyView> get() {
    return providePresenter();
  }

  /**
   * The argument is evaluated first and the module is called second. A null return throws
   * NullPointerException with this message instead of being handed on.
   */
  public ReplyPresenter<ReplyView> providePresenter() {
    return Preconditions.checkNotNull(
            module.provideReplyPresenter(presenterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReplyPresenter<ReplyView>> create(ActivityModule module,
                                                                            Provider<ReplyPresenterImpl<ReplyView>> presenterProvider) {
    return new ProvideReplyPresenterFactory(module, presenterProvider);
  }
}
