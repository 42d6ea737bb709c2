/*
 * Holds the UUID strings for the device's Bluetooth services and characteristics; the connection
 * class uses the common service with its write and notify characteristics.
 */
package me.mvp.demo.yoyo;

public class Profile
{

    public static final String READ_SERVICE_UUID = "00001800-0000-1000-8000-00805f9b34fb";//read
    public static final String INDICATE_SERVICE_UUID = "00001801-0000-1000-8000-00805f9b34fb";//indicate
     public static final String INDICATE_CHARAC_UUID = " 00002a05-0000-1000-8000-00805f9b34fb";
    public static final String COMMON_SERVICE_UUID = "00000001-0000-1000-8000-00805f9b34fb";
    public static final String COMMON_WRITE_CHARAC_UUID = "00000002-0000-1000-8000-00805f9b34fb";//write
    public static final String COMMON_NOTIFITY_CHARAC_UUID = "00000003-0000-1000-8000-00805f9b34fb";//notify

}
