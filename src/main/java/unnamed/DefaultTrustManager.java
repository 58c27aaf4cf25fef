/*
 * X.509 trust manager that forwards both certificate checks to the platform default, found by
 * initialising the default-algorithm factory with a null key store, which selects the system's
 * default certificate store. If no X.509 manager can be obtained, both checks throw
 * CertificateException and the accepted-issuer list is empty.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager implements X509TrustManager {
    /**
     * Fixed at construction; null when the lookup failed, which each method checks before use.
     */
    private final X509TrustManager delegate;

    DefaultTrustManager() {
        delegate = defaultTrustManager();
    }

    // The platform's default trust manager, or null if none is available.
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509TrustManager in the factory's array is returned; any others are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // The failure is not rethrown here; the null delegate turns it into a
            // CertificateException at check time.
            return null;
        }
        return null;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No trust manager available");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No trust manager available");
        }
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate != null ? delegate.getAcceptedIssuers() : new X509Certificate[0];
    }
}
