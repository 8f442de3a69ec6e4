// Stand-in for the UMP SDK's available-form description (shrunk name s4.m_2).
package s4;

public final class m_2 {
}
