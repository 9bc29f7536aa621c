// Stand-in for Play Services' exception: Play Services is not on the device.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception
{
}
