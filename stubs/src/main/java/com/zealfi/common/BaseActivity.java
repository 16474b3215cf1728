// Stand-in for the maker's common library com.zealfi.common (not published): the base activity of
// the app, a Fragmentation SupportActivity (page stack with pop()/popTo(Class,boolean)).
package com.zealfi.common;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
}
