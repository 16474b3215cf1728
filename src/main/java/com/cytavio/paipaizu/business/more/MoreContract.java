/*
 * Pairs a presenter that can check the app version and log out with a view that receives the
 * loaded AppVersion.
 */
package com.cytavio.paipaizu.business.more;

import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.http.model.AppVersion;

public class MoreContract implements Contract {

  public interface Presenter extends Contract.Presenter {

    void checkVersion();

    void logout();
  }

  public interface VersionView extends Contract.View2 {
    void onVersionLoaded(AppVersion  data);
  }
}
