package com.caltetec.ruiHuaOA;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.android.apksig.ApkVerifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.io.File;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * The phone's package manager reading a downloaded APK: Android's own parser gives its package and
 * version, and its signatures are checked as a phone's installer checks them, by apksig (the
 * framework's verifier needs Android's own java.nio, which a desktop JVM lacks).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PhonePackageManager extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageArchiveInfo(String path, int flags) {
        PackageInfo info = super.getPackageArchiveInfo(path, flags & ~PackageManager.GET_SIGNATURES);
        if (info == null || (flags & PackageManager.GET_SIGNATURES) == 0) return info;
        try {
            ApkVerifier.Result result = new ApkVerifier.Builder(new File(path)).setMinCheckedPlatformVersion(Build.VERSION.SDK_INT)
                    .setMaxCheckedPlatformVersion(Build.VERSION.SDK_INT).build().verify();
            if (!result.isVerified()) return null;
            List<X509Certificate> certs = result.getSignerCertificates();
            info.signatures = new Signature[certs.size()];
            for (int i = 0; i < certs.size(); i++) info.signatures[i] = new Signature(certs.get(i).getEncoded());
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
