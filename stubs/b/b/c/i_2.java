package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in name: androidx.appcompat's AppCompatActivity under the obfuscated name the code uses.
 */
public class i_2 extends AppCompatActivity {
}
