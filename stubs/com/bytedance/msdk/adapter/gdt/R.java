// Stands in for the resource ids of the mediation SDK's GDT adapter (com.bytedance.msdk.adapter.gdt.R,
// not served). Its resources are merged into the app's, so the ids are the app's.
package com.bytedance.msdk.adapter.gdt;

public final class R {
    public static final class id {
        public static final int tt_mediation_gdt_developer_view_root_tag_key = flc.ast.R.id.tt_mediation_gdt_developer_view_root_tag_key;
        public static final int tt_mediation_gdt_developer_view_tag_key = flc.ast.R.id.tt_mediation_gdt_developer_view_tag_key;
    }

    public static final class drawable {
        public static final int tt_gdt_logo = flc.ast.R.drawable.tt_gdt_logo;
    }
}
