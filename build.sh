set -e
mvn -q test-compile
# resources get the ids of R.java
awk '/class/{t=$5}/int/{printf "com.lorbelix.geography103737:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/lorbelix/geography103737/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids target/res.zip \
  -I $(find ~/.m2 -name 'android-all-14*.jar')
unzip -oq $(find ~/.m2 -name 'monitor-*.aar' | head -1) classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
