/*
 * Lets the user fill in three contacts (family, friend and colleague) by picking them from the
 * device address book. Each pick passes through onActivityResult, which reads the contact's name
 * and a normalised mobile number, fills that row's fields and updates the cached CustDetail. A
 * shared TextWatcher enables the commit button only while all six fields hold text.
 * validateAndSave then checks the rows in a fixed order, writes all six values back through the
 * presenter, posts a BooleanHolder event and pops the page. Back navigation runs the same save but
 * skips every validation failure.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.LogUtils;
import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.events.BooleanHolder;
import com.cytavio.paipaizu.http.model.AddressSearchResult;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.SysRegion;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements TextWatcher so one listener instance serves all six fields. Every View2 presenter
 * callback below is left empty, so presenter results do not change this page.
 */
public class ContactsAddFragmentF extends BaseFragmentForApp implements TextWatcher, BaseInfoContract.View2 {
  /**
   * These request codes are passed to startActivityForResult, and onActivityResult uses them to
   * decide which of the three rows receives the picked contact.
   */
  public static final int FAMILY_REQUEST_CODE = 9999;
  public static final int FRIEND_REQUEST_CODE = 9998;
  public static final int MATTER_REQUEST_CODE = 9997;
  @BindView(R.id.contactHintView) TextView contactHintView;
  @BindView(R.id.auth_personal_contacts_family_name_text_view) EditText familyNameTextView;
  @BindView(R.id.auth_personal_contacts_family_phone_text_view) EditText familyPhoneTextView;

  @BindView(R.id.auth_personal_contacts_friend_name_text_view) EditText friendNameTextView;
  @BindView(R.id.auth_personal_contacts_friend_phone_text_view) EditText friendPhoneTextView;

  @BindView(R.id.auth_personal_contacts_matter_name_text_view) EditText matterNameTextView;
  @BindView(R.id.auth_personal_contacts_matter_phone_text_view) EditText matterPhoneTextView;

  @BindView(R.id.auth_personal_contacts_commit_button) TextView commitButton;
  @Inject BaseInfoPresenter presenter;
  Unbinder unbinder;
  /**
   * Cached customer record shared by prefill, picking and saving. The picker changes it only in
   * memory, and it reaches the presenter only through validateAndSave.
   */
  private CustDetail custDetail;
  /**
   * Becomes true after the first successful name read. After that, an exception while reading
   * contacts no longer shows the settings dialog and falls through with whatever was read.
   */
  private boolean contactsPromptShown = false;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle saved) {
    View view = inflater.inflate(R.layout.fragment_auth_contacts_add, container, false);
    // The binding is released in onDestroyView, so the bound views are only valid between these
    // two callbacks.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // 加载属性注入
    ComponentHolder.getFragmentComponent().inject(this);

    familyNameTextView.addTextChangedListener(this);
    // The phone fields are disabled so their numbers come only from the picker. Their listener
    // still runs when setText fills them, so the commit button state stays current.
    familyPhoneTextView.setEnabled(false);
    familyPhoneTextView.addTextChangedListener(this);

    friendNameTextView.addTextChangedListener(this);
    friendPhoneTextView.setEnabled(false);
    friendPhoneTextView.addTextChangedListener(this);

    matterNameTextView.addTextChangedListener(this);
    matterPhoneTextView.setEnabled(false);
    matterPhoneTextView.addTextChangedListener(this);

    presenter.attachView(this);

    setPageTitle(R.string.auth_personal_contacts_page_title);
    // The hint arrives through a callback, so the view is null-checked in case the fragment was
    // unbound before the callback fires.
    loadHintText("400003", false, hint -> {
      if (contactHintView != null) {
        contactHintView.setText(hint);
      }
    });
    // Runs after the listeners are attached, so the prefilled setText calls also trigger the
    // commit button check.
    loadCustDetailFields();
  }

  /**
   * Prefills a row only when its stored phone number is non-empty, and re-enables that row's name
   * field. The custDetail returned by the presenter is dereferenced directly, so it must not be
   * null here.
   */
  private void loadCustDetailFields() {
    custDetail = getCustDetail();
    if (!TextUtils.isEmpty(custDetail.getFamilyTelNo())) {
      familyNameTextView.setText(custDetail.getFamilyName());
      familyPhoneTextView.setText(custDetail.getFamilyTelNo());
      familyNameTextView.setEnabled(true);
    }
    if (!TextUtils.isEmpty(custDetail.getFriendTelNo())) {
      friendNameTextView.setText(custDetail.getFriendName());
      friendPhoneTextView.setText(custDetail.getFriendTelNo());
      friendNameTextView.setEnabled(true);
    }
    if (!TextUtils.isEmpty(custDetail.getColleagueTelNo())) {
      matterNameTextView.setText(custDetail.getColleagueName());
      matterPhoneTextView.setText(custDetail.getColleagueTelNo());
      matterNameTextView.setEnabled(true);
    }
    updateCommitButtonState();
  }

  /**
   * Compares raw field text with no trimming, so a whitespace-only name counts as filled here,
   * even though validateAndSave strips blanks before it checks.
   */
  private void updateCommitButtonState() {
    String fname = familyNameTextView.getText().toString();
    String fph = familyPhoneTextView.getText().toString();
    String fdname = friendNameTextView.getText().toString();
    String fripn = friendPhoneTextView.getText().toString();
    String mname = matterNameTextView.getText().toString();
    String mphone = matterPhoneTextView.getText().toString();
    if (!TextUtils.isEmpty(fname)
        && !TextUtils.isEmpty(fph)
        && !TextUtils.isEmpty(fdname)
        && !TextUtils.isEmpty(fripn)
        && !TextUtils.isEmpty(mname)
        && !TextUtils.isEmpty(mphone)) {
      commitButton.setEnabled(true);
    } else {
      commitButton.setEnabled(false);
    }
  }

  /**
   * The ids listed here are the ones that clickEvent below handles.
   */
  @Override
  @OnClick({
      R.id.auth_personal_contacts_family_view,
      R.id.auth_personal_contacts_friend_view,
      R.id.auth_personal_contacts_matter_view, R.id.auth_personal_contacts_commit_button,
      R.id.header_back_button
  })
  public void onClick(View v) {
    super.onClick(v);
  }

  /**
   * The back button saves leniently. Each picker row logs its own analytics event and opens the
   * picker with its request code. The commit button runs the strict validation.
   */
  @Override protected void clickEvent(@IdRes Integer id) {
    switch (id) {
      case R.id.header_back_button:
        validateAndSave(true);
        break;
      case R.id.auth_personal_contacts_family_view:
        UmsAgent.onEvent(_mActivity, "data_addlfamily");
        launchContactPicker(FAMILY_REQUEST_CODE);
        break;
      case R.id.auth_personal_contacts_friend_view:
        UmsAgent.onEvent(_mActivity, "data_addfriend");
        launchContactPicker(FRIEND_REQUEST_CODE);
        break;
      case R.id.auth_personal_contacts_matter_view:
        UmsAgent.onEvent(_mActivity, "data_addcolleague");
        launchContactPicker(MATTER_REQUEST_CODE);
        break;
      case R.id.auth_personal_contacts_commit_button:
        trackEvent("data_addlinkmanconfirm");
        validateAndSave(false);
        break;
      default:
        super.clickEvent(id);
        break;
    }
  }

  /**
   * When READ_CONTACTS is missing, only the permission request (code 6000) is made and the picker
   * does not open, so the user must tap the row again after granting. The catch covers the case
   * where the pick intent cannot be started.
   */
  private void launchContactPicker(int family_request_code) {
    boolean mSPermissionCheck = ActivityCompat.checkSelfPermission(
        ApplicationController.getAppContext(), Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED;
    if (mSPermissionCheck) {
      ActivityCompat.requestPermissions(_mActivity, new String[] { Manifest.permission.READ_CONTACTS }, 6000);
    } else {
      Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
      try {
        //回调代码可直接使用 onActivityResult 方法处理
        startActivityForResult(intent, family_request_code);
      } catch (Exception e) {
        LogUtils.logException(getClass().getName(), e);
      }
    }
  }

  /**
   * Forces portrait orientation, then saves in go-back mode. In that mode validateAndSave passes
   * every check and returns true.
   */
  @Override public boolean onGoBack() {
    closeKeyboard();
    _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    return validateAndSave(true);
  }

  /**
   * Checks the family, friend and colleague rows in that order. For each row, the blank-stripped
   * name must be non-empty, not numeric and free of the characters hasSpChar2 rejects, the phone
   * must be non-empty, and neither value may equal the customer's own name or mobile. The three
   * names must also differ from each other. The first failed check shows a toast and returns
   * false. When isGoBack is true, no check returns early, so the current values are saved, even
   * empty ones.
   */
  private boolean validateAndSave(boolean isGoBack) { //家庭联系人名称
    boolean returnResult = false;
    String familyName = familyNameTextView.getText().toString();
    String familyPhone = familyPhoneTextView.getText().toString();
    // The stripped name, not the raw field text, is what gets compared and saved.
    familyName = StringUtils.replaceBlank(familyName);
    //姓名验证
    if (TextUtils.isEmpty(familyName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint4);
        return returnResult;
      }
    } else if (StringUtils.isNumeric(familyName) && !isGoBack) {
      familyNameTextView.setText("");
      familyNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint4);
      return returnResult;
    } else if (StringUtils.hasSpChar2(familyName) && !isGoBack) {
      familyNameTextView.setText("");
      familyNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint4);
      return returnResult;
    }
    //验证手机号
    if (TextUtils.isEmpty(familyPhone)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_is_error);
        return returnResult;
      }
    }
    // The customer's own mobile and name come from the presenter and are compared with the field
    // text exactly as the field shows it.
    String custMobile = presenter.getCustMobile();
    String custName = presenter.getCustName();
    if (familyName.equals(custName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }

    if (familyPhone.equals(custMobile)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }
    //朋友联系人
    String friendName = friendNameTextView.getText().toString();
    String friendPhone = friendPhoneTextView.getText().toString();

    friendName = StringUtils.replaceBlank(friendName);

    //姓名验证
    if (TextUtils.isEmpty(friendName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint5);
        return returnResult;
      }
    } else if (StringUtils.isNumeric(friendName) && !isGoBack) {
      friendNameTextView.setText("");
      friendNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint5);
      return returnResult;
    } else if (StringUtils.hasSpChar2(friendName) && !isGoBack) {
      friendNameTextView.setText("");
      friendNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint5);
      return returnResult;
    }
    //验证手机号
    if (TextUtils.isEmpty(friendPhone)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_is_error);
        return returnResult;
      }
    }
    if (friendName.equals(custName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }

    if (friendPhone.equals(custMobile)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }

    //同事联系人
    String colleagueName = matterNameTextView.getText().toString();
    String colleaguePhone = matterPhoneTextView.getText().toString();

    colleagueName = StringUtils.replaceBlank(colleagueName);

    //姓名验证
    if (TextUtils.isEmpty(colleagueName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint7);
        return returnResult;
      }
    } else if (StringUtils.isNumeric(colleagueName) && !isGoBack) {
      matterNameTextView.setText("");
      matterNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint7);
      return returnResult;
    } else if (StringUtils.hasSpChar2(colleagueName) && !isGoBack) {
      matterNameTextView.setText("");
      matterNameTextView.requestFocus();
      ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint7);
      return returnResult;
    }
    //验证手机号
    if (TextUtils.isEmpty(colleaguePhone)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_is_error);
        return returnResult;
      }
    }

    if (colleagueName.equals(custName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }

    if (colleaguePhone.equals(custMobile)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_no_self);
        return returnResult;
      }
    }

    //添加校验
    if (familyName.equals(friendName)
        || familyName.equals(colleagueName)
        || friendName.equals(colleagueName)) {
      if (!isGoBack) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint8);
        return returnResult;
      }
    }

    // From this point every field value overwrites the record, including empty values when
    // isGoBack is true.
    returnResult = true;

    custDetail.setFamilyName(familyName);
    custDetail.setFamilyTelNo(familyPhone);

    custDetail.setFriendName(friendName);
    custDetail.setFriendTelNo(friendPhone);

    custDetail.setColleagueName(colleagueName);
    custDetail.setColleagueTelNo(colleaguePhone);

    // The record is saved before the event is posted and the page is popped, so subscribers that
    // react to the event can read the updated data.
    saveCustDetail(custDetail);

    // Posts BooleanHolder(true) on the default EventBus, then pops this fragment. This happens on
    // every path that reaches here.
    EventBus.getDefault().post(new BooleanHolder(true));
    pop();
    return returnResult;
  }

  //处理通讯录返回数据
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Both cursors are closed and set to null in the normal path, so the finally block closes
      // only those left open when an exception interrupts the query.
      Cursor c = null, phone = null;
      Uri uri = data.getData();
      String contactName = null;
      String contactPhone = null;
      try {
        // Permission is checked again here. Without it, the permission is requested and the picked
        // contact is discarded.
        boolean contactPermission =
            EasyPermissions.hasPermissions(_mActivity,
                Manifest.permission.READ_CONTACTS);
        if (contactPermission) {
          ContentResolver cr = _mActivity.getContentResolver();
          c = cr.query(uri, null, null, null, null);
          if (c != null) {
            if (c.moveToNext()) {
              String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
              contactName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
              phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                  null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[] { id },
                  null);
              if (phone != null) {
                while (phone.moveToNext()) {
                  contactPhone = phone.getString(
                      phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                  if (TextUtils.isEmpty(contactPhone)) {
                    // 手机为空情况
                  } else {
                    contactPhone = StringUtils.replaceBlank(contactPhone);
                    // Example: "+86-139-1234-5678" becomes "+8613912345678" once the hyphens are
                    // removed. That is 14 characters, so the substring keeps the last 11, giving
                    // "13912345678".
                    contactPhone = contactPhone.replace("-", "");
                    if (contactPhone.length() > 11) {
                      contactPhone = contactPhone.substring(contactPhone.length() - 11,
                          contactPhone.length());
                    }
                    if (StringUtils.isMobliePhone(contactPhone)) {
                      break;
                    }
                  }
                }
                phone.close();
                phone = null;
              }
            }
            c.close();
            c = null;
          }
        } else {
          EasyPermissions.requestPermissions(_mActivity,
              CommonUtils.getString(_mActivity,
                  Integer.valueOf(R.string.auth_read_contact_no_permission_tip_1)),
              6000, new String[] { Manifest.permission.READ_CONTACTS });
          return;
        }
      } catch (Exception e) {
        // Only before any successful read does an exception log the error, show the settings
        // dialog for the three contact permissions and return. Once contactsPromptShown is true,
        // execution continues with the values gathered so far.
        if (!contactsPromptShown) {
          LogUtils.logException(this.getClass().getName(), e);
          List<String> permissionList = new ArrayList<>();
          permissionList.add(Manifest.permission.WRITE_CONTACTS);
          permissionList.add(Manifest.permission.GET_ACCOUNTS);
          permissionList.add(Manifest.permission.READ_CONTACTS);
          EasyPermissions.showSettingsDialog(this, "为更快速的添加联系人信息，请允许访问通讯录",
              R.string.auth_setting, R.string.auth_cancle, false, permissionList);
          return;
        }
      } finally {
        if (phone != null) {
          phone.close();
        }

        if (c != null) {
          c.close();
        }
      }

      // A non-empty name counts as a successful read. A numeric name, or one with characters
      // hasSpChar2 rejects, is cleared with a toast, but the phone is still used, and the empty
      // name later opens the keyboard for manual entry.
      if (!TextUtils.isEmpty(contactName)) {
        // 已成功读取过联系人，之后读取异常时不再弹出权限提示
        contactsPromptShown = true;

        if (StringUtils.isNumeric(contactName)) {
          contactName = "";
          ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint2);
        }

        if (StringUtils.hasSpChar2(contactName)) {
          contactName = "";
          ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint2);
        }
      } else {
        // An empty name is treated like a permission failure: the settings dialog is shown and the
        // pick is dropped.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_CONTACTS);
        permissionList.add(Manifest.permission.GET_ACCOUNTS);
        permissionList.add(Manifest.permission.READ_CONTACTS);
        EasyPermissions.showSettingsDialog(this, "为更快速的添加联系人信息，请允许访问通讯录",
            R.string.auth_setting, R.string.auth_cancle, false, permissionList);
        return;
      }

      // The number must pass isMobliePhone, or a toast is shown and the pick is dropped. Only
      // after that is formatTelNum applied. The formatted value is what gets compared with the
      // customer's mobile, shown in the fields and stored.
      contactPhone = StringUtils.replaceBlank(contactPhone);
      if (!StringUtils.isMobliePhone(contactPhone)) {
        ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_is_error);
        return;
      }

      contactPhone = StringUtils.formatTelNum(contactPhone);

      String custMobile = presenter.getCustMobile();
      String custName = presenter.getCustName();
      // contactName may already be empty at this point if it was cleared above.
      if (contactName.equals(custName)) {
        ToastUtils.toastShort(_mActivity, "联系人不能为本人");
        return;
      }
      if (contactPhone.equals(custMobile)) {
        ToastUtils.toastShort(_mActivity, "联系人不能为本人");
        return;
      }
      // If no record is cached, it is fetched from the presenter. If the presenter also returns
      // none, a new one is created with a null customer id and flag 1.
      if (custDetail == null) {
        custDetail = getCustDetail();
        if (custDetail == null) {
          custDetail = new CustDetail();
          custDetail.setCustId(null);
          custDetail.setFlag(1);
        }
      }
      // Each branch rejects a number already shown in either of the other two rows, comparing
      // against the displayed, formatted text. Picking the same number again for the same row is
      // allowed. These updates stay in memory until validateAndSave runs.
      if (requestCode == FAMILY_REQUEST_CODE) {
        if (friendPhoneTextView.getText().toString().equals(contactPhone)
            || matterPhoneTextView.getText().toString().equals(contactPhone)) {
          ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint3);
        } else {
          familyNameTextView.setText(contactName);
          familyNameTextView.setEnabled(true);
          familyNameTextView.requestFocus();
          // An empty name means the user has to type it, so the keyboard is opened. Otherwise the
          // cursor is placed after the picked name.
          if (TextUtils.isEmpty(contactName)) { //为空则焦点调起输入
            showSoftInput(familyNameTextView);
          } else { //不为空则移动光标到末尾
            familyNameTextView.setSelection(contactName.length());
          }
          familyPhoneTextView.setText(contactPhone);

          custDetail.setFamilyName(contactName);
          custDetail.setFamilyTelNo(contactPhone);
        }
      } else if (requestCode == FRIEND_REQUEST_CODE) {
        if (familyPhoneTextView.getText().toString().equals(contactPhone)
            || matterPhoneTextView.getText().toString().equals(contactPhone)) {
          ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint3);
        } else {
          friendNameTextView.setText(contactName);
          friendNameTextView.setEnabled(true);
          friendNameTextView.requestFocus();
          if (TextUtils.isEmpty(contactName)) { //为空则焦点调起输入
            showSoftInput(friendNameTextView);
          } else { //不为空则移动光标到末尾
            friendNameTextView.setSelection(contactName.length());
          }
          friendPhoneTextView.setText(contactPhone);
          custDetail.setFriendName(contactName);
          custDetail.setFriendTelNo(contactPhone);
        }
      } else if (requestCode == MATTER_REQUEST_CODE) {
        if (familyPhoneTextView.getText().toString().equals(contactPhone)
            || friendPhoneTextView.getText().toString().equals(contactPhone)) {
          ToastUtils.toastShort(_mActivity, R.string.auth_personal_contacts_select_error_hint3);
        } else {
          matterNameTextView.setText(contactName);
          matterNameTextView.setEnabled(true);
          matterNameTextView.requestFocus();
          if (TextUtils.isEmpty(contactName)) { //为空则焦点调起输入
            showSoftInput(matterNameTextView);
          } else { //不为空则移动光标到末尾
            matterNameTextView.setSelection(contactName.length());
          }
          matterPhoneTextView.setText(contactPhone);

          custDetail.setColleagueName(contactName);
          custDetail.setColleagueTelNo(contactPhone);
        }
      }
    }
  }

  /**
   * The remaining View2 callbacks through onAddressSearchResult are empty, so presenter results
   * have no effect on this page.
   */
  @Override public void onApplyWillLoaded(ApplyWill will, boolean islovemym) {

  }

  @Override public void onSaveSuccess() {

  }

  @Override public void onSaveFailed() {

  }

  @Override public void onRequestError(int multiQyid, String objectName) {

  }

  @Override public void onCustDetailLoaded(CustDetail custDetailData) {

  }

  @Override public void onCommitSuccess() {

  }

  @Override public void onRegionLoaded(SysRegion sysRegion, TextView view, boolean isHouseTax) {

  }

  @Override public void onAddressSearchResult(AddressSearchResult addressSearchResult, String address) {

  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * A change in any of the six watched fields re-evaluates whether commit is allowed.
   */
  @Override public void afterTextChanged(Editable s) {
    updateCommitButtonState();
  }

  /**
   * Besides returning the record, this replaces the cached custDetail field with whatever the
   * presenter returns, including null.
   */
  public CustDetail getCustDetail() {
    this.custDetail = presenter.getCustDetail();
    return custDetail;
  }

  /**
   * Delegates to the presenter. The cached field is not touched here, because validateAndSave
   * already updated it before calling.
   */
  public void saveCustDetail(CustDetail custDetail) {
    presenter.saveCustDetail(custDetail);
  }
}
