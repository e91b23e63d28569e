#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes into
# target/classes, test-only ones into target/test-classes) and makes R and target/app.ap_ with
# Debian's aapt2.
set -e
T=target
mkdir -p $T/aar $T/res $T/classes $T/test-classes $T/generated-sources/r
runtime=$(tr ':' '\n' < $T/aar-runtime.txt)
overlays=()
packages=()
# Maven lists dependents before their dependencies; reversed, each library overlays what it uses.
for aar in $( (tr ':' '\n' < $T/aar-test.txt; echo) | tac); do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    out=$T/test-classes
    grep -qxF "$aar" <<< "$runtime" && out=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    [ $out = $T/classes ] || continue
    if [ -n "$(ls -A "$dir"/res 2>/dev/null)" ]; then
        aapt2 compile --dir "$dir"/res -o $T/res/$name.zip
        overlays+=(-R $T/res/$name.zip)
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml)
    # androidx.cardview keeps the R committed under src/main/java, pinned by res/values/public.xml.
    if [ -f "$dir"/R.txt ] && [ "$pkg" != androidx.cardview ]; then
        packages+=("$pkg")
    fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" -R $T/res/app.zip \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
