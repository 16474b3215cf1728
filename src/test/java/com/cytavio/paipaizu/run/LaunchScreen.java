package com.cytavio.paipaizu.run;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytavio.paipaizu.AppDriver;
import com.cytavio.paipaizu.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part of a start (not a test: RunApp runs it): the backend replacement and the stand-ins of the
 * outside services, then the launcher, then the
 * actions of -Dapp.actions ("type:<id>:<text>", "click:<id>", "tap:<text>", "back", and "user:<phone>:<password>" which gives the backend an account, separated by ';'), then the screen is
 * printed and drawn to -Dapp.screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    @BeforeClass
    public static void backend() {
        System.out.println("Backend: " + AppDriver.startBackend());
    }

    @Test
    public void run() throws Exception {
        // the user of this run grants what the app asks for
        shadowOf(AppDriver.app()).grantPermissions(AppDriver.app().getPackageManager()
                .getPackageInfo(AppDriver.app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppDriver app = new AppDriver().launch();
        System.out.println("Application: " + AppDriver.app().getClass().getName());
        for (String action : System.getProperty("app.actions", "").split(";")) {
            String[] part = action.trim().split(":", 3);
            if (part[0].isEmpty()) {
                continue;
            }
            if (part[0].equals("click")) {
                app.click(part[1]);
            } else if (part[0].equals("type")) {
                app.type(part[1], part[2]);
            } else if (part[0].equals("tap")) {
                app.tap(part[1]);
            } else if (part[0].equals("user")) {
                BackendServer.addUser(part[1], part[2]);
            } else if (part[0].equals("back")) {
                app.back();
            } else {
                throw new IllegalArgumentException("unknown action: " + action);
            }
            System.out.println("> " + action.trim());
        }
        System.out.print(app.screen());
        View root = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("app.screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + file);
    }
}
