/*
 * A fragment dialog that shows a gift activation code and copies it to the clipboard. The code
 * travels in the fragment's arguments: the two-argument constructor sets it, and onCreateView
 * reads it back. onCreateView reuses the tips layout and relabels its confirm button. Copy writes
 * the code as plain text, shows a toast and closes; cancel just closes.
 */
package com.dradaro.intermodal.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 领取礼包成功：显示激活码，可复制
 */
public class ReceiveGiftsDialog extends DialogFragment {

    /**
     * Needed so the framework can recreate the fragment, after which the code comes back from the
     * saved arguments.
     */
    public ReceiveGiftsDialog() {
    }

    public ReceiveGiftsDialog(FragmentActivity context, String novice) {
        Bundle args = new Bundle();
        args.putString("novice", novice);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tips, container, false);
        // With no arguments at all, the code shown and copied is empty.
        final String novice = getArguments() == null ? "" : getArguments().getString("novice");
        ((TextView) view.findViewById(R.id.tv_message)).setText("领取成功\n激活码：" + novice);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setText("复制");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws if the fragment is no longer attached to a context.
                ClipboardManager manager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("Label", novice));
                MCUtils.TS("已复制");
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
