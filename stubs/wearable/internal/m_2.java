package wearable.internal;

/*
 * Stand-in for the Play services wearable parcel m_2: a result that WearableCallbacksStub hands to
 * onResult (code 20).
 */
public final class m_2 extends StandInParcel {
    public static final Creator<m_2> CREATOR = creator(m_2::new, m_2[]::new);
}
