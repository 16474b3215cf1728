/*
 * Defines the message screen contract: a presenter that loads system notices or personal messages
 * for a page, with or without a progress indicator, and a view that gets one result or an error.
 */
package com.cytavio.paipaizu.business.message;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.PersonalMessage;
import com.cytavio.paipaizu.http.model.SysNotice;

@SuppressWarnings({"WeakerAccess", "unused"})
public class MessageContract implements Contract {
  public interface MessageView extends Contract.View2 {
    void showSysNotices(SysNotice notices);
    void showPersonalMessages(PersonalMessage messages);
    void showError();
  }

  interface MessagePresenter extends Contract.Presenter {
    void loadSysNotices(int page, boolean showProgress);
    void loadPersonalMessages(int page, boolean showProgress);
  }
}
