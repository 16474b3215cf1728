// Stand-in for the Acp permission library (not served): AcpListener under its obfuscated name;
// a() = onGranted, a(List) = onDenied with the permissions still missing.
package com.mylhyl.acp;

import java.util.List;

public interface b_2 {

    void a();

    void a(List<String> permissions);
}
