/*
 * Publishes a fixed list of two Core-namespace plugin entries to the Log4j plugin system, which
 * finds this class as a PluginService through the module's provides clause or the service
 * annotation.
 */
package org.apache.logging.log4j.dbcp2.appender.plugins;

import aQute.bnd.annotation.Resolution;
import aQute.bnd.annotation.spi.ServiceProvider;

import org.apache.logging.log4j.plugins.model.PluginEntry;
import org.apache.logging.log4j.plugins.model.PluginService;

@ServiceProvider(
        value = PluginService.class,
        resolution = Resolution.OPTIONAL
)
public class Log4jPlugins extends PluginService {
    /**
     * Each key is the lowercased plugin name, and each implementing class is named by a string
     * rather than a class literal.
     */
    private static final PluginEntry[] ENTRIES = {
            PluginEntry.builder()
                    .setKey("poolableconnectionfactory")
                    .setClassName("org.apache.logging.log4j.dbcp2.appender.PoolableConnectionFactoryConfig")
                    .setName("PoolableConnectionFactory")
                    .setNamespace("Core")
                    .setElementType("PoolableConnectionFactory")
                    .setPrintable(true)
                    .get(),
            PluginEntry.builder()
                    .setKey("poolingdriver")
                    .setClassName("org.apache.logging.log4j.dbcp2.appender.PoolingDriverConnectionSource")
                    .setName("PoolingDriver")
                    .setNamespace("Core")
                    .setElementType("connectionSource")
                    .setPrintable(true)
                    .get()
    };

    @Override
    public PluginEntry[] getEntries() {
        // Returns the shared static array itself, not a copy.
        return ENTRIES;
    }
}
