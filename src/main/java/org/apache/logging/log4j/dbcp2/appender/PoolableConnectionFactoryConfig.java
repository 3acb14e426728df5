/*
 * Holds a validation query read from configuration and applies it to a DBCP2
 * PoolableConnectionFactory whenever init is called on that factory.
 */
package org.apache.logging.log4j.dbcp2.appender;

import org.apache.commons.dbcp2.PoolableConnectionFactory;
import org.apache.logging.log4j.plugins.Configurable;
import org.apache.logging.log4j.plugins.Plugin;
import org.apache.logging.log4j.plugins.PluginAttribute;

/**
 * Settings for the connection factory of a PoolingDriver pool.
 */
@Configurable(elementType = "PoolableConnectionFactory", printObject = true)
@Plugin("PoolableConnectionFactory")
public class PoolableConnectionFactoryConfig {

    @PluginAttribute
    private String validationQuery;

    /**
     * Copies the attribute as it is, which stays null when the attribute is not configured.
     */
    public void init(final PoolableConnectionFactory factory) {
        factory.setValidationQuery(validationQuery);
    }
}
