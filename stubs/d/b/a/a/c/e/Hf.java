// Stand-in for the measurement client type that com.google.android.gms.measurement.a.a_2 holds.
package d.b.a.a.c.e;

public interface Hf {
}
