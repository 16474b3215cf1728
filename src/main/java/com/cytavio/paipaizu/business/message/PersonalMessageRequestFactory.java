/*
 * Builds PersonalMessageRequest objects for dependency injection. Each get() or create() call
 * makes a new request from the Activity that activityProvider currently supplies. It then runs
 * membersInjector on that request, so the HTTP service and request parameters are filled before
 * the request is returned. The static create only wraps the two providers in a new factory.
 */
package com.cytavio.paipaizu.business.message;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalMessageRequestFactory implements Factory<PersonalMessageRequest> {
  private final MembersInjector<PersonalMessageRequest> membersInjector;

  private final Provider<Activity> activityProvider;

  @Override public PersonalMessageRequest get() {
    return create();
  }

  public PersonalMessageRequestFactory(
      MembersInjector<PersonalMessageRequest> membersInjector,
      Provider<Activity> activityProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside create().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public PersonalMessageRequest create() {
    // Constructor injection happens first, then member injection on the finished object.
    return MembersInjectors.injectMembers(membersInjector, new PersonalMessageRequest(activityProvider.get()));
  }

  /** Creates a factory for {@link PersonalMessageRequest}. */
  public static Factory<PersonalMessageRequest> create(
      MembersInjector<PersonalMessageRequest> membersInjector,
      Provider<Activity> activityProvider) {
    return new PersonalMessageRequestFactory(membersInjector, activityProvider);
  }
}
