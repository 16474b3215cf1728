/*
 * Sets the two request fields of the message presenter after it has been built, each from its own
 * provider at injection time. injectMembers sets both, notice first and then message. The static
 * helpers each set one field.
 */
package com.cytavio.paipaizu.business.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<MessagePresenterImpl> {
  private final Provider<SysNoticeRequest> noticeModelProvider;

  private final Provider<PersonalMessageRequest> messageModelProvider;

  /**
   * The asserts reject null providers only when assertions are on.
   */
  public PresenterMembersInjector(
      Provider<SysNoticeRequest> noticeModelProvider,
      Provider<PersonalMessageRequest> messageModelProvider) {
    assert noticeModelProvider != null;
    this.noticeModelProvider = noticeModelProvider;
    assert messageModelProvider != null;
    this.messageModelProvider = messageModelProvider;
  }

  public static MembersInjector<MessagePresenterImpl> create(
      Provider<SysNoticeRequest> noticeModelProvider,
      Provider<PersonalMessageRequest> messageModelProvider) {
    return new PresenterMembersInjector(noticeModelProvider, messageModelProvider);
  }

  @Override
  public void injectMembers(MessagePresenterImpl instance) {
    // A null presenter fails here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.noticeModel = noticeModelProvider.get();
    instance.messageModel = messageModelProvider.get();
  }

  /**
   * Reads a value from the given provider on each call and overwrites the field.
   */
  public static void injectNoticeModel(
      MessagePresenterImpl instance, Provider<SysNoticeRequest> noticeModelProvider) {
    instance.noticeModel = noticeModelProvider.get();
  }

  public static void injectMessageModel(
      MessagePresenterImpl instance, Provider<PersonalMessageRequest> messageModelProvider) {
    instance.messageModel = messageModelProvider.get();
  }
}
