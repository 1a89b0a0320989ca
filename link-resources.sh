#!/bin/bash
# Unpacks the AARs, links the resources into the apk Robolectric loads, compiles R and stubs/.
set -e
repository=$1
shift
mkdir -p target/aar target/r
resources=()
packages=()
for artifact in $(echo "$@" | tr -d '[],'); do
    IFS=: read group name type version scope <<< "$artifact"
    file=$repository/${group//.//}/$name/$version/$name-$version.$type
    [ $name = android-all ] && androidAll=$file
    [ $type = aar ] || continue
    folder=target/aar/$group.$name
    unzip -qo $file -d $folder
    unzip -qo $folder/classes.jar -d target/classes
    [ -d $folder/res ] || continue
    resources+=(-S $folder/res)
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $folder/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages $(IFS=:; echo "${packages[*]}") -J target/r -F target/resources.apk
javac -nowarn -cp $androidAll -d target/classes $(find target/r stubs -name '*.java')
