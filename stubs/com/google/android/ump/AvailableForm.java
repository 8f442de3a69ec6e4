// Stand-in for the UMP SDK's available-form description.
package com.google.android.ump;

public final class AvailableForm {
}
