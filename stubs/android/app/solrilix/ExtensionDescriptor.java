package app.solrilix;

import com.google.protobuf.WireFormat;

// Stand-in for protobuf's FieldSet.FieldDescriptorLite (FieldSet is package-private in protobuf-javalite).
public interface ExtensionDescriptor {
    WireFormat.JavaType getJavaKind();

    boolean isRepeated();

    boolean isPacked();

    int getNumber();
}
