// Stand-in for the Acp permission library (not served): AcpListener; onDenied gets the permissions still missing.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
