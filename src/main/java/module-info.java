/**
 * Declares a module that depends on JDBC, Commons DBCP2 and Pool, and the Log4j core, JDBC and
 * plugin modules, and publishes one plugin service.
 */
module org.apache.logging.log4j.core.appender.db.jdbc {

    requires java.base;
    requires java.management;
    requires java.sql;
    requires org.apache.commons.dbcp2;
    requires org.apache.commons.pool2;
    requires org.apache.logging.log4j;
    requires org.apache.logging.log4j.core;
    requires org.apache.logging.log4j.jdbc;
    requires org.apache.logging.log4j.plugins;
    // Static: needed at compile time only.
    requires static biz.aQute.bnd.annotation;

    provides org.apache.logging.log4j.plugins.model.PluginService with org.apache.logging.log4j.dbcp2.appender.plugins.Log4jPlugins;

}
