/*
 * Builds a three-attribute schema and puts a filter in front of it that hides the first attribute
 * and renames the other two. It prints how each public name and index maps back to the private
 * ones. It then fills a Feature on the full schema and prints a copy made by FeatureCopyUtilities,
 * showing the copy's key, names and values.
 */
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeDefinitionFilter;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.feature.util.FeatureCopyUtilities;
import com.zalberio.midev.feature.util.MappedFeatureMetadata;

import java.util.Arrays;
import java.util.List;

/** Views a three-attribute schema through a filter that shows two of them renamed, then copies a feature. */
public class CopyFeature
{
    public static void main(String[] args)
    {
        String[] privateNames = {"id", "name", "area"};
        AttributeDefinitionCollection schema = new AttributeDefinitionCollection();
        // Each lambda is an IAttributeDefinition whose one method returns the type; add order sets
        // the indexes 0, 1 and 2 that privateNames and the feature's value slots follow.
        schema.add(() -> AttributeType.STRING);
        schema.add(() -> AttributeType.STRING);
        schema.add(() -> AttributeType.RASTER);

        IFeatureMetadata metadata = new IFeatureMetadata()
        {
            public AttributeDefinitionCollection getAttributeDefinitions()
            {
                return schema;
            }

            public PrimaryKeyMetadata getPrimaryKeyMetadata()
            {
                return PrimaryKeyMetadata.NONE;
            }
        };

        // The filter shows "name" as "label" and "area" as "pixels", and hides "id".
        List<String> publicNames = List.of("label", "pixels");
        AttributeDefinitionCollection shown = new AttributeDefinitionCollection();
        // subList(1, 3) covers indexes 1 and 2, so shown holds the name and area definitions in a
        // list of its own.
        shown.addAll(schema.subList(1, 3));
        IAttributeDefinitionFilter filter = new IAttributeDefinitionFilter()
        {
            public AttributeDefinitionCollection getAttributeDefinitionCollection()
            {
                return shown;
            }

            public String getPrivateName(String publicName)
            {
                int index = publicNames.indexOf(publicName);
                // An unknown name gives indexOf -1 and so null; "pixels" gives public index 1,
                // private index 2 and so "area".
                return index < 0 ? null : privateNames[getPrivateIndex(index)];
            }

            public int getPrivateIndex(int publicIndex)
            {
                // Shifting by one skips the hidden "id" at private index 0.
                return publicIndex + 1;
            }
        };

        MappedFeatureMetadata view = new MappedFeatureMetadata(filter, metadata);
        for (int i = 0; i < view.getAttributeDefinitions().size(); ++i)
        {
            // publicNames.get(i) needs the view to report no more definitions than the two public
            // names.
            String publicName = publicNames.get(i);
            System.out.println(publicName + " (" + i + ") -> " + view.getPrivateName(publicName) + " ("
                    + view.getPrivateIndex(i) + ")");
        }

        // The feature is built on the full metadata, not the view, so it gets three value slots
        // and key 42.
        Feature feature = new Feature(metadata, 42);
        feature.getNames().add("parcel");
        feature.setValue(0, "P-42");
        feature.setValue(1, "North field");
        feature.setValue(2, new byte[] {1, 2, 3});

        IFeature copy = FeatureCopyUtilities.newFeature(feature);
        System.out.println("copy key " + copy.getKey() + ", names " + copy.getNames());
        for (int i = 0; i < schema.size(); ++i)
        {
            Object value = copy.getValue(i);
            // A byte[] prints through Arrays.toString, because an array's own toString gives no
            // contents.
            System.out.println(privateNames[i] + " = "
                    + (value instanceof byte[] ? Arrays.toString((byte[]) value) : value));
        }
    }
}
