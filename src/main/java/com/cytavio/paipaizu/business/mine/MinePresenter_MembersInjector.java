/*
 * Fills MinePresenter's two field-injected requests, avatarUploadRequest and downloadRequest, from
 * their providers. injectMembers sets both, each static helper sets one, and create wraps the
 * constructor.
 */
package com.cytavio.paipaizu.business.mine;

import com.cytavio.paipaizu.http.request.download.DownloadRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
    private final Provider<AvatarUploadRequest> avatarUploadRequestProvider;
    private final Provider<DownloadRequest> downloadRequestProvider;

    public MinePresenter_MembersInjector(
            Provider<AvatarUploadRequest> avatarUploadRequestProvider,
            Provider<DownloadRequest> downloadRequestProvider) {
        // With assertions disabled, a null provider is stored here and fails at its first get().
        assert avatarUploadRequestProvider != null;
        this.avatarUploadRequestProvider = avatarUploadRequestProvider;
        assert downloadRequestProvider != null;
        this.downloadRequestProvider = downloadRequestProvider;
    }

    public static MembersInjector<MinePresenter> create(
            Provider<AvatarUploadRequest> avatarUploadRequestProvider,
            Provider<DownloadRequest> downloadRequestProvider) {
        return new MinePresenter_MembersInjector(avatarUploadRequestProvider, downloadRequestProvider);
    }

    @Override
    public void injectMembers(MinePresenter instance) {
        // A null presenter fails here with a clear message rather than at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so whether the presenter shares request objects
        // with others depends on the providers' scope.
        instance.avatarUploadRequest = avatarUploadRequestProvider.get();
        instance.downloadRequest = downloadRequestProvider.get();
    }

    /**
     * Sets only avatarUploadRequest and leaves downloadRequest as it was.
     */
    public static void injectAvatarUploadRequest(
            MinePresenter instance, Provider<AvatarUploadRequest> avatarUploadRequestProvider) {
        instance.avatarUploadRequest = avatarUploadRequestProvider.get();
    }

    /**
     * Sets only downloadRequest and leaves avatarUploadRequest as it was.
     */
    public static void injectDownloadRequest(
            MinePresenter instance, Provider<DownloadRequest> downloadRequestProvider) {
        instance.downloadRequest = downloadRequestProvider.get();
    }
}
