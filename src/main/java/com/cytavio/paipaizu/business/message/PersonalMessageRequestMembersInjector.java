/*
 * Fills in a PersonalMessageRequest after construction. inject first sets the ApiService through
 * BaseHttpApiMembersInjector.injectStorage. It then passes eight strings, each read from its own
 * provider, to setRequestParams in fixed first-to-eighth order. injectMembers is the
 * MembersInjector entry point and delegates to inject. The static create builds an injector from
 * the nine providers in constructor order.
 */
package com.cytavio.paipaizu.business.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;

public final class PersonalMessageRequestMembersInjector implements MembersInjector<PersonalMessageRequest> {

  /**
   * Supplies the ApiService that injectStorage sets.
   */
  private final Provider<ApiService> baseProvider;

  /**
   * The eight string providers map position by position onto the arguments of setRequestParams.
   * Because all of them are Provider<String>, swapping two in a constructor call compiles and
   * silently sends values to the wrong parameters.
   */
  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<String> thirdStringProvider;

  private final Provider<String> fourthStringProvider;

  private final Provider<String> fifthStringProvider;

  private final Provider<String> sixthStringProvider;

  private final Provider<String> seventhStringProvider;

  private final Provider<String> eighthStringProvider;

  /**
   * Providers are only stored here; get() is not called until inject, so values are read anew for
   * each injected instance.
   */
  public PersonalMessageRequestMembersInjector(
      Provider<ApiService> baseProvider,
      Provider<String> firstStringProvider,
      Provider<String> secondStringProvider,
      Provider<String> thirdStringProvider,
      Provider<String> fourthStringProvider,
      Provider<String> fifthStringProvider,
      Provider<String> sixthStringProvider,
      Provider<String> seventhStringProvider,
      Provider<String> eighthStringProvider) {
    // Checked only when Java assertions are enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert firstStringProvider != null;
    this.firstStringProvider = firstStringProvider;
    assert secondStringProvider != null;
    this.secondStringProvider = secondStringProvider;
    assert thirdStringProvider != null;
    this.thirdStringProvider = thirdStringProvider;
    assert fourthStringProvider != null;
    this.fourthStringProvider = fourthStringProvider;
    assert fifthStringProvider != null;
    this.fifthStringProvider = fifthStringProvider;
    assert sixthStringProvider != null;
    this.sixthStringProvider = sixthStringProvider;
    assert seventhStringProvider != null;
    this.seventhStringProvider = seventhStringProvider;
    assert eighthStringProvider != null;
    this.eighthStringProvider = eighthStringProvider;
  }

  /**
   * Argument order must match the constructor exactly, since all but the first parameter share one
   * type.
   */
  public static MembersInjector<PersonalMessageRequest> create(
      Provider<ApiService> baseProvider,
      Provider<String> firstStringProvider,
      Provider<String> secondStringProvider,
      Provider<String> thirdStringProvider,
      Provider<String> fourthStringProvider,
      Provider<String> fifthStringProvider,
      Provider<String> sixthStringProvider,
      Provider<String> seventhStringProvider,
      Provider<String> eighthStringProvider) {
    return new PersonalMessageRequestMembersInjector(
        baseProvider,
        firstStringProvider,
        secondStringProvider,
        thirdStringProvider,
        fourthStringProvider,
        fifthStringProvider,
        sixthStringProvider,
        seventhStringProvider,
        eighthStringProvider);
  }

  @Override
  public void injectMembers(PersonalMessageRequest instance) {
    inject(instance);
  }

  public void inject(PersonalMessageRequest instance) {
    // A null target fails here with a clear message instead of inside injectStorage.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the request parameters, so setRequestParams runs on an
    // object that already has its ApiService.
    BaseHttpApiMembersInjector.injectStorage(instance, baseProvider);
    // Each provider's get() is called once per injection, in order; whether values are shared
    // between requests depends on each provider's binding.
    instance.setRequestParams(
        firstStringProvider.get(),
        secondStringProvider.get(),
        thirdStringProvider.get(),
        fourthStringProvider.get(),
        fifthStringProvider.get(),
        sixthStringProvider.get(),
        seventhStringProvider.get(),
        eighthStringProvider.get());
  }
}
