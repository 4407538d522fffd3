/*
 * Builds a vertical form in code: one EditText per hint, in hint order, followed by a button
 * labelled with the action text. Pressing the button reads every field into an array in that same
 * order and passes it to the subclass's submit. If the first field is empty, a toast asks for the
 * first hint instead and submit is not called. Subclasses may add views to form after calling
 * super.onCreate, and those views land below the button.
 */
package com.zalvelia.saomiao.activty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public abstract class FormActivity extends Activity {
    private final String action;
    private final String[] hints;
    protected LinearLayout form;

    protected FormActivity(String action, String... hints) {
        this.action = action;
        this.hints = hints;
    }

    protected abstract void submit(String[] values);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText[] fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(hints[i]);
            form.addView(fields[i]);
        }
        Button button = new Button(this);
        button.setText(action);
        button.setOnClickListener(v -> {
            String[] values = new String[hints.length];
            for (int i = 0; i < hints.length; i++) {
                values[i] = fields[i].getText().toString();
            }
            // Only the first field is required. Later fields pass through to submit even when they
            // are empty.
            if (values[0].isEmpty()) {
                Toast.makeText(this, "请输入" + hints[0], Toast.LENGTH_SHORT).show();
            } else {
                submit(values);
            }
        });
        form.addView(button);
        setContentView(form);
    }
}
