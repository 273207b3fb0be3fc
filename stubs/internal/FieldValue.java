// Stand-in for a protobuf-lite message field value.
package internal;

public class FieldValue {
}
