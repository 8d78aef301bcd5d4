package com.lanvatra.tiantianzhuan.dialog;

/** Placeholder until the dialog is written. */
public class NewUserDialogFragment extends BaseDialogFragment {
}
