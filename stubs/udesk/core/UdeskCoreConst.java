/*
 * Stand-in for udesk.core.UdeskCoreConst (constants of the Udesk customer-service SDK, which is
 * not on the build's classpath). Only the field the app sets.
 */
package udesk.core;

public class UdeskCoreConst {

    public static String HTTP = "http://";
}
