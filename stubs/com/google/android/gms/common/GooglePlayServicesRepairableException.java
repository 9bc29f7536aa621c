// Stand-in for Play Services' exception: Play Services needs an update or repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception
{
}
