/*
 * Registers two key managers and a wrapper registrar when the class initializes, and records one
 * key type and a single template under three field names.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class CryptoRegistrar {

    public static final String configName;
    public static final ConfigTemplate defaultTemplate;
    public static final ConfigTemplate rawTemplate;
    public static final ConfigTemplate tinkTemplate;

    public static void init() throws GeneralSecurityException {
        registerConfigs();
    }

    public static void registerConfigs() throws GeneralSecurityException {
        DefaultKeyManager.register(true);
        ExtraKeyManager.register(true);
        WrapperRegistrar.register();
    }

    static {
        configName = new DefaultKeyManager().getKeyType();
        defaultTemplate = ConfigTemplate.getDefault();
        // rawTemplate and tinkTemplate reference the same object as defaultTemplate.
        rawTemplate = defaultTemplate;
        tinkTemplate = rawTemplate;
        try {
            init();
        } catch (GeneralSecurityException e) {
            // A registration failure becomes ExceptionInInitializerError, so the class cannot be
            // used afterwards.
            throw new ExceptionInInitializerError(e);
        }
    }
}
