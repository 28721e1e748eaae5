// Stands in for the mediation SDK's native view binder
// (com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder, not served): the ids of the views
// in the host's native ad layout. A host passes it as a Bridge whose values hold the ids under the
// keys below.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationViewBinder {
    public static final int KEY_MEDIA_VIEW_ID = 1;
    public static final int KEY_CALL_TO_ACTION_ID = 2;

    public int mediaViewId;
    public int callToActionId;
}
