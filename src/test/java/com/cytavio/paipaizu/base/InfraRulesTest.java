/*
 * Checks three lower-level rules directly, without driving screens. A Gson set up with
 * BaseResultTypeAdapter must turn the server envelope into a BaseResult with a code, a message and
 * typed data, and must map an answer lacking reqResult to code -999. An object stored through
 * ApiService.putObject must be what DataCache returns, and storing null clears it.
 * RequestEncryptor must encrypt in 100-byte pieces, each giving one 128-byte block.
 */
package com.cytavio.paipaizu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.base.BaseResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.RequestEncryptor;

/** Rules the jobs rest on: the server envelope, the stored user's layout, the partner SDK's request chunking. */
@RunWith(RobolectricTestRunner.class)
public class InfraRulesTest {

    @Test
    public void envelopeDecodesTypedDataAndTurnsAMalformedAnswerIntoAnError() {
        // The adapter is registered for the class hierarchy, so it also handles the parameterized
        // BaseResult<User> type.
        Gson gson = new GsonBuilder().registerTypeHierarchyAdapter(BaseResult.class, new BaseResultTypeAdapter()).create();
        BaseResult<User> ok = gson.fromJson("{\"reqResult\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"X_UserToken\":\"t1\",\"sessionExp\":30}}",
                new TypeToken<BaseResult<User>>() { }.getType());
        assertEquals(Integer.valueOf(0), ok.getErrorCode());
        assertEquals("t1", ok.getData().getX_UserToken());

        BaseResult<User> refused = gson.fromJson("{\"reqResult\":{\"code\":-1,\"msg\":\"密码错误\"}}",
                new TypeToken<BaseResult<User>>() { }.getType());
        assertEquals(Integer.valueOf(-1), refused.getErrorCode());
        assertEquals("密码错误", refused.getErrorMsg());
        assertNull(refused.getData());

        // With no reqResult at all, decoding does not throw but yields error code -999.
        BaseResult<User> malformed = gson.fromJson("{\"data\":{}}", new TypeToken<BaseResult<User>>() { }.getType());
        assertEquals(Integer.valueOf(-999), malformed.getErrorCode());
    }

    @Test
    public void storedUserIsReadBackByDataCacheAndClearedWithNull() {
        ApiService store = new ApiService(AppDriver.app());
        User user = new User();
        user.setX_UserToken("token-42");
        // DataCache reads what ApiService wrote, so the two share one store for the user.
        store.putObject(user, User.class);
        assertEquals("token-42", DataCache.getInstance().getUser().getX_UserToken());

        // Storing null for the class removes the stored user.
        store.putObject(null, User.class);
        assertNull(DataCache.getInstance().getUser());
    }

    @Test
    public void partnerRequestsAreEncryptedInHundredByteChunks() {
        char[] text = new char[250];
        Arrays.fill(text, 'a');
        // a 1024-bit key gives 128 bytes of cipher text for each started chunk of 100 bytes
        assertEquals(3 * 128, Base64.decode(RequestEncryptor.getInstance().encrypt(new String(text)), Base64.NO_WRAP).length);
        // Exactly 100 characters fill one chunk without starting another, giving a single 128-byte
        // block; the 250 above split into 100, 100 and 50, which makes three blocks.
        assertEquals(128, Base64.decode(RequestEncryptor.getInstance().encrypt(new String(text, 0, 100)), Base64.NO_WRAP).length);
    }
}
