/*
 * Provides a JDBC appender connection source whose connections come from a DBCP2 pool registered
 * with PoolingDriver. The builder's get() hands itself to the private constructor. That
 * constructor builds a connection factory, applies any factory settings, wraps the factory in a
 * GenericObjectPool and registers the pool under the pool name used in the URL given to the base
 * class.
 */
package org.apache.logging.log4j.dbcp2.appender;

import java.util.function.Supplier;

import org.apache.commons.dbcp2.DriverManagerConnectionFactory;
import org.apache.commons.dbcp2.PoolableConnection;
import org.apache.commons.dbcp2.PoolableConnectionFactory;
import org.apache.commons.dbcp2.PoolingDriver;
import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.logging.log4j.jdbc.appender.AbstractDriverManagerConnectionSource;
import org.apache.logging.log4j.plugins.Configurable;
import org.apache.logging.log4j.plugins.Plugin;
import org.apache.logging.log4j.plugins.PluginBuilderAttribute;
import org.apache.logging.log4j.plugins.PluginElement;
import org.apache.logging.log4j.plugins.PluginFactory;

/**
 * A JDBC appender connection source pooled by DBCP2's PoolingDriver.
 */
@Configurable(elementType = "connectionSource", printObject = true)
@Plugin("PoolingDriver")
public class PoolingDriverConnectionSource extends AbstractDriverManagerConnectionSource {

    /**
     * Builds the source.
     */
    public static class Builder extends AbstractDriverManagerConnectionSource.Builder<Builder>
            implements Supplier<PoolingDriverConnectionSource> {

        /**
         * Default pool name; the same value forms the PoolingDriver URL and the registration key,
         * so they always match.
         */
        @PluginBuilderAttribute
        private String poolName = "example";

        @PluginElement("PoolableConnectionFactory")
        private PoolableConnectionFactoryConfig factoryConfig;

        @Override
        public PoolingDriverConnectionSource get() {
            return new PoolingDriverConnectionSource(this);
        }
    }

    @PluginFactory
    public static Builder newBuilder() {
        return new Builder();
    }

    private PoolingDriverConnectionSource(final Builder builder) {
        super(builder.getDriverClassName(), builder.getConnectionString(), PoolingDriver.URL_PREFIX
                + builder.poolName, builder.getUserName(), builder.getPassword(), builder.getProperties());
        // When any properties are configured, they alone are passed to the driver connection
        // factory; the user name and password are passed only when the properties array is empty.
        final PoolableConnectionFactory factory = new PoolableConnectionFactory(getProperties().length > 0
                ? new DriverManagerConnectionFactory(getConnectionString(), toProperties(getProperties()))
                : new DriverManagerConnectionFactory(getConnectionString(), toString(getUserName()),
                        toString(getPassword())), null);
        // Optional element, so a missing PoolableConnectionFactory element leaves the factory's
        // defaults untouched.
        if (builder.factoryConfig != null) {
            builder.factoryConfig.init(factory);
        }
        final GenericObjectPool<PoolableConnection> pool = new GenericObjectPool<>(factory);
        // The pool is built from the factory, so the factory can only be given the pool after the
        // pool exists.
        factory.setPool(pool);
        new PoolingDriver().registerPool(builder.poolName, pool);
    }
}
